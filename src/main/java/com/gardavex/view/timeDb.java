/*
 * Maps a row of the timeDb table through xUtils annotations, pairing an integer cityid with an
 * integer datevilla value under an integer id.
 */
package com.gardavex.view;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * xContent:选择时间存入数据库
 */
@Table(name="timeDb")
public class timeDb
{

	private int id;

	@Column(column="cityid")
	private int cityid;

	@Column(column="datevilla")
	private int datevilla;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id=id;
	}

	public int getCityid()
	{
		return cityid;
	}

	public void setCityid(int cityid)
	{
		this.cityid=cityid;
	}

	public int getDatevilla()
	{
		return datevilla;
	}

	public void setDatevilla(int datevilla)
	{
		this.datevilla=datevilla;
	}

	@Override
	public String toString()
	{
		return "timeDb [id=" + id + ", time=" + cityid + ", datevilla=" + datevilla + "]";
	}

	/**
	 * Unlike the no-argument constructor, sets id as well as both mapped columns.
	 */
	public timeDb(int id, int cityid, int datevilla)
	{
		super();
		this.id=id;
		this.cityid=cityid;
		this.datevilla=datevilla;
	}

	/**
	 * Leaves all three fields at 0.
	 */
	public timeDb()
	{
		super();
	}

}

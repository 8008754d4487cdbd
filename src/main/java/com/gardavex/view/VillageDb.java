/*
 * Maps a row of the VillageInfo table through xUtils annotations, holding a district, a village
 * name and its pinyin besides an integer id.
 */
package com.gardavex.view;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * xContent:Village数据库信息
 */
@Table(name="VillageInfo")
public class VillageDb
{

	@Override
	public String toString()
	{
		return "[id=" + id + ", district=" + district + ", Village=" + Village + ", VillagePinyin="
				+ VillagePinyin + "]";
	}

	private int id;

	@Column(column="district")
	private String district;

	@Column(column="Village")
	private String Village;

	@Column(column="VillagePinyin")
	private String VillagePinyin;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id=id;
	}

	public String getDistrict()
	{
		return district;
	}

	public void setDistrict(String district)
	{
		this.district=district;
	}

	public String getVillage()
	{
		return Village;
	}

	public void setVillage(String village)
	{
		Village=village;
	}

	public String getVillagePinyin()
	{
		return VillagePinyin;
	}

	public void setVillagePinyin(String villagePinyin)
	{
		VillagePinyin=villagePinyin;
	}

	public VillageDb(String district, String village, String villagePinyin)
	{
		super();
		this.district=district;
		Village=village;
		VillagePinyin=villagePinyin;
	}

	/**
	 * Leaves every field at its default: id 0 and the three strings null.
	 */
	public VillageDb()
	{
		super();
	}
	
}

package com.gardavex.view;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * xContent:地区数据库信息
 */
@Table(name="regionDb")
public class regionDb
{

	/**
	 * The district name itself: the region list shows it and the search sends it as the district
	 * filter.
	 */
	@Override
	public String toString()
	{
		// Returns null when the row has no district.
		return district;
	}

	/**
	 * The key; the database layer sets it through the field.
	 */
	private int id;

	@Column(column="district")
	private String district;

	public String getDistrict()
	{
		return district;
	}

	public void setDistrict(String district)
	{
		this.district=district;
	}

	public regionDb()
	{
		super();
	}

}

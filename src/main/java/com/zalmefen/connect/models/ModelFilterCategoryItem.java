/*
 * Holds a filter category as a tree: a category id and name with a list of sections, each section
 * holding its display order, selection type, icon flag and a list of ModelFilterOptionsItem
 * options. These classes only carry data; nothing sorts sections by section_order_id or checks
 * that a section's category_id matches its parent's.
 */
package com.zalmefen.connect.models;

import java.util.ArrayList;

/**
 * DataModel for filter category items
 */
public class ModelFilterCategoryItem {

	private int category_id ;

	private String category_name;
	
	private ArrayList<ModelFilterSectionItem> filter_sections;

	public int getCategory_id() {
		return category_id;
	}

	public String getCategory_name() {
		return category_name;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made by the caller show up in this
	 * model; it is null until set.
	 */
	public ArrayList<ModelFilterSectionItem> getFilter_sections() {
		return filter_sections;
	}

	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	public void setFilter_sections(ArrayList<ModelFilterSectionItem> filter_sections) {
		this.filter_sections = filter_sections;
	}

	/**
	 * A static nested class, so sections can be created without an enclosing category instance.
	 */
	public static class ModelFilterSectionItem {

		private int category_id ;

		private String has_icons;

		private ArrayList<ModelFilterOptionsItem> options ;

		private String section_name;

		private int section_order_id;

		private int selection_type;



		public int getCategory_id() {
			return category_id;
		}

		public String getHas_icons() {
			return has_icons;
		}

		public ArrayList<ModelFilterOptionsItem> getOptions() {
			return options;
		}

		public String getSection_name() {
			return section_name;
		}

		public int getSection_order_id() {
			return section_order_id;
		}

		public int getSelection_type() {
			return selection_type;
		}

		public void setCategory_id(int category_id) {
			this.category_id = category_id;
		}

		public void setHas_icons(String has_icons) {
			this.has_icons = has_icons;
		}

		public void setOptions(ArrayList<ModelFilterOptionsItem> options) {
			this.options = options;
		}

		public void setSection_name(String section_name) {
			this.section_name = section_name;
		}

		public void setSection_order_id(int section_order_id) {
			this.section_order_id = section_order_id;
		}

		public void setSelection_type(int selection_type) {
			this.selection_type = selection_type;
		}
	}

}

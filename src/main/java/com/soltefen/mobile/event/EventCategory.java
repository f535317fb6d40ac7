/*
 * Enumerates event categories, each with a numeric id and a string name, and builds static maps so
 * callers can look up a category by either key.
 */
package com.soltefen.mobile.event;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public enum EventCategory {
	userEvent(0,"userEvent"),
	crashReport(1,"crashReport"),
	custom(2,"custom"),
	configuration(3,"configuration"),
	rawCapture(4,"rawCapture"),
	domEvent(5,"domEvent"),
	deviceStats(6,"deviceStats"),
	batchEvent(7,"batchEvent"),
	clickMap(8,"clickMap"),
	thirdPartyEvent(9,"thirdPartyEvent"),
	debug(10,"debug"),
	survey(11,"survey");

	public static final EventCategory DEFAULT = userEvent;
	public int id;
	public String name;
	public static Map<Integer, EventCategory> BY_ID;
	public static Map<String, EventCategory> BY_NAME;

	static {
		// Filled once at class initialisation from values(). A constant with a repeated id or name
		// would overwrite the earlier map entry.
		BY_ID = new HashMap<>();
		BY_NAME = new HashMap<>();
		for (EventCategory category : values()) {
			BY_ID.put(category.id, category);
			BY_NAME.put(category.name, category);
		}
	}

	EventCategory(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public static EventCategory fromId(int id) {
		return BY_ID.get(id);
	}

	public static EventCategory fromName(String name){
		// Returns null for a null or empty name and for any name not in the map, so an unknown
		// name never falls back to DEFAULT. Likewise fromId returns null for an unmapped id.
		return (TextUtils.isEmpty(name) || !BY_NAME.containsKey(name) )? null : BY_NAME.get(name);
	}

	public static EventCategory[] getAllCategories() {
		return new EventCategory[] {
				userEvent,
				crashReport,
				custom,
				configuration,
				rawCapture,
				domEvent,
				deviceStats,
				batchEvent,
				clickMap,
				thirdPartyEvent,
				debug,
				survey
		};
	}

}

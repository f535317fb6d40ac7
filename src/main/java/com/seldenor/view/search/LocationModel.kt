/*
 * A selectable location with a key, a display name and a selection flag that starts false.
 */
package com.seldenor.view.search

class LocationModel {

    var cityName: String
    var keys: String
    var isSelected: Boolean = false

    constructor(key: String, name: String) {

        this.keys = key
        this.cityName = name

    }
}

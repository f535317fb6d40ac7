/*
 * Hobby id and label; the isSelected flag stays outside data-class equality.
 */
package com.seldenor.ui.addhobbies

data class HobbiesModel(val hobbiesId: String, val hobbies: String) {
    var isSelected: Boolean = false
}

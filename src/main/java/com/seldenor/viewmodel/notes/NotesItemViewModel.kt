/*
 * Declares an empty class that has no members, state or behaviour.
 */
package com.seldenor.viewmodel.notes

class NotesItemViewModel

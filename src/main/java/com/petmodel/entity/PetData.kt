/*
 * Holds a pet's name; as a data class, equal names compare equal.
 */
package com.petmodel.entity

data class PetData(val name: String)

/*
 * Declares an empty class that has no fields or methods.
 */
package com.elrevex.creator.entity

class TestEntity {


}

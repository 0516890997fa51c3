/*
 * Holds a totalPage count and a list of ItemRecommendIncome, each nullable and null by default.
 */
package com.elrevex.minemodule.entity

import java.util.ArrayList

data class RecommendIncomeEntity(var totalPage: Int? = null, var data: ArrayList<ItemRecommendIncome>? = null)

package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The recommendation-income page's view model: the page's two lists load through their own view
 * models, so it holds nothing of its own.
 */
class RecommendPassIncomeViewModel : ViewModel()

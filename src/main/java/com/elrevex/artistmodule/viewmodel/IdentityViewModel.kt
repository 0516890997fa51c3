package com.elrevex.artistmodule.viewmodel

import androidx.lifecycle.ViewModel

/** The amber detail page's identity state; the page keeps it for its life and reads no member of it. */
class IdentityViewModel : ViewModel()

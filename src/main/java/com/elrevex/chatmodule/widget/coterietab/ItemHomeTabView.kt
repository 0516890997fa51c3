package com.elrevex.chatmodule.widget.coterietab

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 工作台底部 tab 布局中的视图（布局与绑定引用）
 */
class ItemHomeTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)

package com.elrevex.chatmodule.widget

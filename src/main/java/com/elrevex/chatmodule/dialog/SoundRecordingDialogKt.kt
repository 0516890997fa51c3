package com.elrevex.chatmodule.dialog

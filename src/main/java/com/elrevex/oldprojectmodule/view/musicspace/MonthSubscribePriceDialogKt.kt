package com.elrevex.oldprojectmodule.view.musicspace

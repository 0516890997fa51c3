package com.elrevex.oldprojectmodule.view.dynamic.publish

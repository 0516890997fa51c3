package com.elrevex.oldprojectmodule.view.passdynamic

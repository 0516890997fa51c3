package com.elrevex.oldprojectmodule.view.dynamic.publicprivate

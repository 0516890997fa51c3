package com.elrevex.oldprojectmodule.view.income.spread

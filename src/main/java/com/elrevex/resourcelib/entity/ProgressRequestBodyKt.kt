package com.elrevex.resourcelib.entity

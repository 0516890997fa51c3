package com.valmelio.businessmudule.dialog

package com.valmelio.businessmudule.dialog.share

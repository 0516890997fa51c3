package com.valmelio.businessmudule.dialog.cer

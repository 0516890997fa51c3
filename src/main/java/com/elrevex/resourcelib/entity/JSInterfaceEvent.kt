package com.elrevex.resourcelib.entity

/**
 * The program's event (businessmudule's) under this module's name: EventBus delivers by class, so both
 * generations post and listen for one class (the program's posting page's refresh reaches BBSChatActivity).
 * Both fields may be null, so callers must handle a missing type or value.
 */
typealias JSInterfaceEvent = com.valmelio.businessmudule.entity.JSInterfaceEvent

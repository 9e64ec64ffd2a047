/*
 * Called with true when one of these dialogs appears and with false when it goes away.
 */
package com.zalmefen.getaways.interfaces

/**
 * A host activity that implements this is told when one of the module's dialogs (the traveller
 * details, the sort sheet, the session alert) is shown and hidden.
 */
interface DialogVisibleListener {
    fun isDialogVisible(isVisible: Boolean)
}

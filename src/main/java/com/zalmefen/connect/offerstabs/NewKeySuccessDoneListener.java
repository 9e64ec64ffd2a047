/*
 * Handles the done button of the success dialog that NewKeyRequestListener shows after a valid
 * merchant key. It goes through that listener's fragment to get the activity for the local
 * broadcast and to reach the fragment's new-key dialog.
 */
package com.zalmefen.connect.offerstabs;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalmefen.connect.dialoges.DialogCommonSuccess;

class NewKeySuccessDoneListener
  implements DialogCommonSuccess.OnDoneClickListener
{
  /**
   * Only its fragment field is read.
   */
  final NewKeyRequestListener parentListener;

  NewKeySuccessDoneListener(NewKeyRequestListener parentListener)
  {
    this.parentListener = parentListener;
  }
  
  /**
   * On confirming the success dialog, merchant screens are told to refresh through a local
   * broadcast, and the new-key dialog is closed if open.
   */
  public void onDoneClicked()
  {
    Intent intent = new Intent("com.zalmefen.acgreat.merchent.update");
    LocalBroadcastManager.getInstance(parentListener.fragment.getActivity()).sendBroadcast(intent);
    if (parentListener.fragment.dialogNewKey != null) {
      parentListener.fragment.dialogNewKey.dismiss();
    }
  }
}

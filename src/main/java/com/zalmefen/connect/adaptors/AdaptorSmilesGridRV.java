/*
 * Shows a list of smile reward items as grid cells and runs a buy flow when a cell's buy label is
 * tapped. setData supplies the items and the user's balance data, and onBindViewHolder fills each
 * cell from them. The holder's click listener passes the tapped item to buyFromSmiley, which opens
 * a confirmation dialog whose buy button calls makeBuyCall. The request result then opens a
 * success or failure dialog. selectedSmileObject carries the item from makeBuyCall to those result
 * dialogs, and progressDialog is created once and reused across requests.
 */
package com.zalmefen.connect.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvitor.models.getsmiles.Data;
import com.calvitor.models.getsmiles.Smile;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.dialoges.DialogBuyBackSmilesConfirmation;
import com.zalmefen.connect.dialoges.DialogBuyBackSmilesSuccess;
import com.zalmefen.connect.dialoges.DialogCommonError;
import com.zalmefen.connect.dialoges.ProgressDialogCustom;
import com.zalmefen.connect.gamification.controller.gtm.GTMController;
import com.zalmefen.connect.models.ModelErrorResponce;
import com.zalmefen.connect.models.SmilesPurchaseResponse;
import com.zalmefen.connect.utils.ConnectionDetector;
import com.zalmefen.connect.utils.ELog;

import java.util.List;

class AdaptorSmilesGridRV extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Smile> smilesList;
    /**
     * Balance data from the last setData call; when null, the buy label stays hidden and the
     * dialogs receive a balance of 0.
     */
    private Data smilesInfoData;
    /**
     * Item of the most recent buy request, read by the result dialogs when the response arrives;
     * null until makeBuyCall runs and reset to null on each buy-label click.
     */
    private Smile selectedSmileObject;
    /**
     * Created on the first request start and reused for later requests.
     */
    private ProgressDialogCustom progressDialog;

    AdaptorSmilesGridRV(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_profile_smiles_grid, parent, false);
        return new ViewHolderGenericSmiles(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolderGenericSmiles.
        ViewHolderGenericSmiles viewHolder = (ViewHolderGenericSmiles) holder;
        // Texts are cleared and the points and buy views hidden first because holders are
        // recycled; without this a cell could keep values from a previous item. A null entry in
        // the list is left as a blank cell.
        viewHolder.tvSmileHeadingGrd.setText("");
        viewHolder.tvSmileDesGrd.setText("");
        viewHolder.tvSmilePointsGrd.setText("");

        viewHolder.tvSmilePointsGrd.setVisibility(View.INVISIBLE);
        viewHolder.tvSmileBuyGrd.setVisibility(View.INVISIBLE);

        // smilesList is non-null here because getItemCount returns 0 when it is null, so no bind
        // happens.
        if (smilesList.get(position) != null) {
            Smile smileItem = smilesList.get(position);

            viewHolder.tvSmileHeadingGrd.setText(smileItem.getRewardName());
            viewHolder.tvSmileDesGrd.setText(smileItem.getSmileDesc());

            // Zero or negative points leave the points view hidden; for example, 50 points shows
            // "50".
            if (smileItem.getSmilePoints() > 0) {
                viewHolder.tvSmilePointsGrd.setText(String.valueOf(smileItem.getSmilePoints()));
                viewHolder.tvSmilePointsGrd.setVisibility(View.VISIBLE);
            }
            // The buy label needs all three conditions: the item's flag equals 1, balance data is
            // present, and the current balance is above 0. A flag of 1 with a balance of 0 keeps
            // it hidden. INVISIBLE rather than GONE keeps the space the label takes in the cell.
            viewHolder.tvSmileBuyGrd
                    .setVisibility(smileItem.getShowBuyButton() == 1 && smilesInfoData != null && smilesInfoData.getCurrentSmiles() > 0
                            ? View.VISIBLE
                            : View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 until setData has supplied a list.
        if (smilesList != null) {
            return smilesList.size();
        }
        return 0;
    }

    /**
     * Only stores the references; the caller must notify the adapter, for example with
     * notifyDataSetChanged, for the grid to redraw with the new list and balance.
     */
    public void setData(List<Smile> list, Data smilesInfoData) {
        this.smilesList = list;
        this.smilesInfoData = smilesInfoData;
    }

    /**
     * Does nothing when the item has no apiparams, so the tapped buy label then opens no dialog.
     * The balance passed to the dialog falls back to 0 when no balance data is set.
     */
    private void buyFromSmiley(Smile smileItem) {
        if (smileItem.getApiparams() != null) {
            ELog.logDebug(smileItem.getApiparams().toString());
            int myCurrentSmiles = 0;
            if (smilesInfoData != null)
                myCurrentSmiles = smilesInfoData.getCurrentSmiles();

            DialogBuyBackSmilesConfirmation dialogBuyBackSmilesConfirmation
                    = new DialogBuyBackSmilesConfirmation(context, myCurrentSmiles, smileItem.getSmilePoints(), smileItem, new DialogBuyBackSmilesConfirmation.OnBuyBackConfirmationDialogListener() {
                @Override
                public void onBuyClicked(Smile smileObject) {
                    // A null item from the dialog sends no request.
                    if (smileObject != null)
                        makeBuyCall(smileObject);
                }

                @Override
                public void onCloseClicked() {
                    // Closing the confirmation without buying still sends the smiles-update
                    // broadcast.
                    EntertainerConstants.sendBroadcastForSmilesUpdate(context);
                }
            });
            dialogBuyBackSmilesConfirmation.show();
        }
    }

    private void makeBuyCall(Smile smileObject) {
        // Stored before the request so the asynchronous result handlers can read it after this
        // method returns.
        selectedSmileObject = smileObject;
        // The second argument to the request is the item's smile points as text; for example, 250
        // becomes "250".
        String userId = "" + smileObject.getSmilePoints();
        ApisRequestManager.doBuyFromSmiley(context, userId, smileObject.getApiparams(), new VolleyRequestListener() {
            @Override
            public void requestCompleted(Object response) {
                try {
                    // The progress dialog is dismissed before any outcome dialog so the two are
                    // not on screen together.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // The cast and accessors are inside the try, so a response of another type or
                    // a null response ends in the catch below.
                    SmilesPurchaseResponse responseObject = (SmilesPurchaseResponse) response;
                    // Outcomes in order: top-level success with inner success shows the success
                    // dialog, and top-level success with inner failure shows the failure dialog.
                    // Top-level success with no inner data shows the generic process-failed text.
                    // Top-level failure shows the server message, or the generic text if that
                    // message is null.
                    if (responseObject.isSuccess()) {
                        SmilesPurchaseResponse.Data data = responseObject.getData();
                        if (data != null) {
                            if (data.isSuccess()) {
                                showBuyFromSmileyBackSuccessDialog(data);
                            } else {
                                showBuyFromSmileyBackFailedDialog(data);
                            }
                        } else
                            new DialogCommonError(context, context.getResources().getString(R.string.process_failed)).show();
                    } else if (responseObject.getMessage() != null) {
                        new DialogCommonError(context, responseObject.getMessage()).show();
                    } else {
                        new DialogCommonError(context, context.getResources().getString(R.string.process_failed)).show();
                    }
                } catch (Exception e) {
                    // Any exception while handling the response picks between the connection
                    // message and the generic message by checking connectivity at that moment.
                    if (context != null) {
                        if (!ConnectionDetector.checkInternetConnection(context))
                            new DialogCommonError(context, context.getResources().getString(R.string.internet_connection_issue)).show();
                        else
                            new DialogCommonError(context, context.getResources().getString(R.string.process_failed)).show();
                    }
                }
            }

            @Override
            public void requestEndedWithErrorResponce(ModelErrorResponce responce) {
                // Dismissed outside the try so the progress dialog closes even when reading the
                // error response throws.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                try {
                    // A message is shown only when the error response reports success as false; a
                    // null response throws here and falls through to the connectivity-based
                    // messages below.
                    if (!responce.getSuccess()) {
                        new DialogCommonError(context, responce.getMessage()).showCommonDialog();
                    }
                } catch (Exception e) {
                    if (context != null) {
                        if (!ConnectionDetector.checkInternetConnection(context))
                            new DialogCommonError(context, context.getResources().getString(R.string.internet_connection_issue)).show();
                        else
                            new DialogCommonError(context, context.getResources().getString(R.string.process_failed)).show();
                    }
                }
            }

            @Override
            public void requestStarted() {
                // One progress dialog instance serves every request made through this adapter.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialogCustom(context);
                }
                progressDialog.show();
            }
        });
    }


    /**
     * Show buy back success dialog
     */
    private void showBuyFromSmileyBackSuccessDialog(SmilesPurchaseResponse.Data data) {
        // Does nothing if makeBuyCall stored no item, for example after a new click cleared it
        // before this result arrived.
        if (selectedSmileObject != null) {
            // The balance passed is the one from the last setData call; this class does not update
            // smilesInfoData after a purchase.
            int myCurrentSmiles = 0;
            if (smilesInfoData != null)
                myCurrentSmiles = smilesInfoData.getCurrentSmiles();

            // The true flag selects the success form of the shared result dialog; closing it sends
            // the smiles-update broadcast.
            DialogBuyBackSmilesSuccess dialogBuyBackSmilesSuccess = new DialogBuyBackSmilesSuccess(true, context,
                    myCurrentSmiles, selectedSmileObject.getSmilePoints(), data, new DialogBuyBackSmilesSuccess.OnBuyBackSuccessDialogListener() {
                @Override
                public void onCloseClicked() {
                    EntertainerConstants.sendBroadcastForSmilesUpdate(context);
                }
            });
            // After the dialog is shown, an analytics screen event is pushed with the user's
            // location name plus " - smiles" and "burn_" plus the reward name; a reward named
            // "Coffee" gives "burn_Coffee".
            dialogBuyBackSmilesSuccess.show();

            //Analytics
            GTMController.pushOpenScreenEvent(LoginUserInfo.getUserLocationName(AppClass.getContext()) + " - smiles", "burn_" + selectedSmileObject.getRewardName());
        }
    }

    /**
     * Show buy back failed dialog
     */
    private void showBuyFromSmileyBackFailedDialog(SmilesPurchaseResponse.Data data) {
        // Uses the same dialog class as the success path with the false flag; closing it sends no
        // broadcast, and no analytics event is pushed.
        if (selectedSmileObject != null) {
            int myCurrentSmiles = 0;
            if (smilesInfoData != null)
                myCurrentSmiles = smilesInfoData.getCurrentSmiles();

            DialogBuyBackSmilesSuccess dialogBuyBackSmilesSuccess = new DialogBuyBackSmilesSuccess(false, context,
                    myCurrentSmiles, selectedSmileObject.getSmilePoints(), data, new DialogBuyBackSmilesSuccess.OnBuyBackSuccessDialogListener() {
                @Override
                public void onCloseClicked() {
                }
            });
            dialogBuyBackSmilesSuccess.show();
        }
    }


    /**
     * Holds the four text views of a grid cell; the buy listener is attached once per holder, not
     * on each bind.
     */
    private class ViewHolderGenericSmiles extends RecyclerView.ViewHolder {
        private TextView tvSmileHeadingGrd;
        private TextView tvSmilePointsGrd;
        private TextView tvSmileDesGrd;
        private TextView tvSmileBuyGrd;

        ViewHolderGenericSmiles(View itemView) {
            super(itemView);
            tvSmileHeadingGrd = itemView.findViewById(R.id.tv_smile_heading_1);
            tvSmilePointsGrd = itemView.findViewById(R.id.tv_smile_value_1);
            tvSmileDesGrd = itemView.findViewById(R.id.tv_smile_description_1);
            tvSmileBuyGrd = itemView.findViewById(R.id.tv_buy_now_smiles_1);
            // The listener reads the position at click time instead of capturing one at bind time,
            // so a recycled holder acts on the item it currently shows.
            tvSmileBuyGrd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cleared on every click, so a result from an earlier request that arrives
                    // before the new purchase is confirmed finds null and shows no result dialog.
                    selectedSmileObject = null;
                    // getAdapterPosition can be -1 (NO_POSITION) while a layout is pending, so
                    // that value is skipped along with positions past the end.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && smilesList.size() > position) {
                        Smile smileItem = smilesList.get(position);
                        buyFromSmiley(smileItem);
                        // The analytics call runs after buyFromSmiley, so a null item would
                        // already have thrown there. Items with null apiparams are skipped
                        // here.
                        if (smileItem != null && smileItem.getApiparams() != null) {
                            // The event payload is a JSON object holding the item's app action id
                            // under smile_product_code.
                            AnalyticsEventJsonHandler.logEvent(context, "My Profile", "click_buy_smile_product", "{\"smile_product_code\":\"" + smileItem.getApiparams().getAppActionId() + "\"}", false);
                        }
                    }
                }
            });
        }
    }
}

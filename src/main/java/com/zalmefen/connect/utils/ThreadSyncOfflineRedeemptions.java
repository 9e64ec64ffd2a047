/*
 * Uploads redemptions stored in the local database and deletes those that the server acknowledges.
 * run() posts code 0, loads all ModelRedeemptionValues rows, sends them if there are any, and then
 * posts code 1. Because the request is only issued there, onProcessDone can arrive before the
 * server answers. On a success response, the codes under data.redemption_codes are removed by
 * their reference-number column, and a local broadcast tells listeners to refresh. The same
 * broadcast is also sent if reading the response throws.
 */
package com.zalmefen.connect.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.dbhandlers.EntertainerDatabaseHandler;
import com.zalmefen.connect.models.ModelErrorResponce;
import com.zalmefen.connect.models.ModelRedeemptionValues;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThreadSyncOfflineRedeemptions extends Thread {
    private Handler handlerUpdates = new Handler(new HandlerUpdates());
    private Context context;
    private OnThreadHandlerListener threadHandlerListener;
    private List<ModelRedeemptionValues> listNoSyncRedeemptions;

    public ThreadSyncOfflineRedeemptions(Context context, OnThreadHandlerListener threadHandlerListener) {
        this.context = context;
        this.threadHandlerListener = threadHandlerListener;
        ELog.logError("Sync Call");

    }

    private void doRedeeptionCall() {
        // The database is initialised with the application context before any read.
        EntertainerDatabaseHandler.intialiseDBObject(AppClass.getContext());
        // get all the redemptions from the database
        List list = EntertainerDatabaseHandler.getAllObjects(ModelRedeemptionValues.class);
        // The rows are kept only if the first element has the expected type, and the query then
        // runs again for the field. With no rows the field keeps its earlier value, which is null
        // on a first run, so no request is made.
        if (list!=null && list.size()>0 && list.get(0) instanceof ModelRedeemptionValues) {
            listNoSyncRedeemptions = EntertainerDatabaseHandler.getAllObjects(ModelRedeemptionValues.class);
        }
        if (listNoSyncRedeemptions != null && listNoSyncRedeemptions.size() > 0) {

            ApisRequestManager.hitRedeemtionSyncApi(listNoSyncRedeemptions, new VolleyRequestListener() {
                @Override
                public void requestCompleted(String responce) {
                    try {
                        JSONObject object = new JSONObject(responce);
                        String success = object.getString("success");
                        // Android's getString turns a boolean true into "true", so either form
                        // passes. Any other value skips the deletion and the broadcast.
                        if (success.equals("true")) {
                            //delete the redemption codes returned by the server from the database.
                            EntertainerDatabaseHandler.intialiseDBObject(AppClass.getContext());
                            List<String> listToRemove = new ArrayList<String>();
                            JSONObject dataObj = object.getJSONObject("data");
                            Object data = dataObj.get("redemption_codes");
                            // The server may send the codes as a JSON array or as an object keyed
                            // by index. Any other type leaves listToRemove empty, so nothing is
                            // deleted.
                            if (data instanceof JSONArray) {
                                JSONArray array = (JSONArray) data;
                                for (int i = 0; i < array.length(); i++) {
                                    listToRemove.add(array.getString(i));
                                }
                            } else if (data instanceof JSONObject) {
                                // codes keyed by consecutive indices "0", "1", ...
                                JSONObject jsonObject = (JSONObject) data;
                                // j grows by one for each index found, so the loop runs while
                                // consecutive keys exist. With "0","1","2" it collects three codes
                                // and stops at i=3. With "0","2" it collects only "0".
                                for (int i = 0, j = 1; i < j; i++) {
                                    if (jsonObject.has("" + i)) {
                                        j++;
                                        listToRemove.add((String) jsonObject.getString("" + i));
                                    }
                                }
                            }
                            // Deletes rows whose reference number is in the returned list. Rows
                            // the server did not list stay in place for the next sync.
                            EntertainerDatabaseHandler.removeItemsIN(ModelRedeemptionValues.class,
                                    ModelRedeemptionValues.getRefNoColumnName(), listToRemove);

                            // Sent after the deletion so that receivers see the reduced set.
                            Intent intent = new Intent("com.zalmefen.acgreat.merchent.update");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }
                    } catch (Exception e) {
                        // Parse failures such as a missing key or invalid JSON still send the
                        // refresh broadcast.
                        try {
                            Intent intent = new Intent("com.zalmefen.acgreat.merchent.update");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }catch (Exception e2){
                            e2.printStackTrace();
                        }

                        e.printStackTrace();
                    }
                }


                // Network failures leave every row in the database for a later sync.
                @Override
                public void requestEndedWithError(VolleyError error) {
                    //Failer if volley failer
                }

                @Override
                public void requestEndedWithErrorResponce(ModelErrorResponce errorReponce) {

                    ELog.logError("hitRedeemtionSyncApi" + errorReponce);
                    super.requestEndedWithErrorResponce(errorReponce);
                }
            });
        }
    }

    @Override
    public void run() {
        // Code 1 follows right after the request is issued, not after its response.
        handlerUpdates.sendEmptyMessage(0);
        doRedeeptionCall();
        handlerUpdates.sendEmptyMessage(1);
    }

    private class HandlerUpdates implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0 && threadHandlerListener != null) {
                threadHandlerListener.onProcessStarted(context);
            } else if (threadHandlerListener != null) {
                threadHandlerListener.onProcessDone(context);
            }
            return true;
        }
    }

}

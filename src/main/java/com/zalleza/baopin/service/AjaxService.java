/*
 * Runs a background thread that keeps posting to the message-count URL through
 * BaseRequest.syncPost, reads the count from a successful JSON reply and passes it as a string to
 * the registered Callback. Clients bind, reach the instance through AjaxBinder.getService and call
 * setCallback; until a callback exists, counts are read but dropped. The pause between requests
 * starts at 100 ms and becomes 60000 ms once a count has been delivered. Creating the service
 * starts a thread, each start command swaps in a fresh one, and destroying the service stops the
 * current one.
 */
package com.zalleza.baopin.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.zalleza.baopin.Config.Constants;
import com.zalleza.baopin.Request.BaseRequest;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class AjaxService extends Service {

    private MessageThread messageThread = null;

    public class AjaxBinder extends Binder {
        public AjaxService getService(){
            return AjaxService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new AjaxBinder();
    }
    /**数据变化回调接口*/
    public interface Callback {
        void onDataChange(String count);
    }

    private Callback callback;

    @Override
    public void onCreate() {
        super.onCreate();
        messageThread = new MessageThread();
        messageThread.isRunning = true;
        messageThread.start(); //线程启动
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command replaces the polling thread; the one it replaces ends after its pause.
        messageThread.isRunning = false;
        messageThread = new MessageThread();
        messageThread.isRunning = true;
        messageThread.start(); //线程启动

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // The polling thread ends after its pause.
        messageThread.isRunning = false;
        super.onDestroy();
    }


    /**
     * Pause in milliseconds between requests, shared by every polling thread, so a replacement
     * thread keeps the longer pause once it has been set.
     */
    int delay=100 ;
    class MessageThread extends Thread {
        /**
         * Volatile so a false written from the main thread is seen by the loop, which checks it
         * only after each pause.
         */
        public volatile boolean isRunning = true;
        public void run() {
            System.out.println("isRunning");
            while (isRunning){
                try {
                    BaseRequest.syncPost( Constants.MSGCUNT_URL, null, new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            try {
                                System.out.println(response.getJSONObject("datas"));
                                String msg = response.getString("message");
                                // For example
                                // {"state":"success","message":"ok","datas":{"count":"05"}} passes
                                // "5" to the callback; a missing datas or message key, or a
                                // non-numeric count, throws and is only logged below, leaving the
                                // pause unchanged.
                                if (response.getString("state").equals("success")){
                                    JSONObject result_json=response.getJSONObject("datas");
                                    if (result_json!=null){
                                        int counts=Integer.parseInt(result_json.getString("count"));
                                        if (callback!=null){
                                            callback.onDataChange(String.valueOf(counts));
                                            delay=60000;
                                        }
                                    }
                                }else{
                                    System.out.println(msg);
                                }
                            } catch (Exception e) {
                                System.out.println(e.getMessage());
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            System.out.println(responseString);
                        }
                    });


                    Thread.sleep(delay);

                }catch(InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    public void setCallback(Callback callback){
        this.callback = callback;
    }
}

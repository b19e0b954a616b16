/*
 * Downloads a JSON configuration with Volley, keeps its ad unit settings, tip entries and a url in
 * static fields, then opens the activity class it was given. The tips screens read the entries
 * through getList, and the getters read single keys from the stored AdsUnit object, each returning
 * a fallback when the key is absent. adsRequest must succeed before the getters or getList have
 * data. A failed request shows a dialog offering to relaunch or close the app instead of opening
 * the next screen.
 */
package com.DormeDex.zepeto;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TheJsonConfig {



    /**
     * Keys looked up in the AdsUnit object by the getters below; JSON keys are case-sensitive, so
     * these must match the config exactly.
     */
    private static final String TAG_NETWORK = "Network";
    private static final String TAG_BANNER_FACEBOOK = "Facebook_Banner";
    private static final String TAG_BANNER_ADMOB = "Admob_Banner";
    private static final String TAG_FACEBOOK_INTERSTITIAL = "Facebook_Interstitial";
    private static final String TAG_ADMOB_INTERSTITIAL = "Admob_Interstitial";
    private static final String TAG_FACEBOOK_NATIVE = "Facebook_Native";
    private static final String TAG_FACEBOOK_NATIVE_BANNER = "Facebook_Native_Banner";
    private static final String TAG_ADMOB_NATIVE = "Admob_Native";
    private static final String TAG_UNITY_ID = "unityId";
    private static final String TAG_UNITY_INTERSTITIAL = "unityinterstitial";
    private static final String TAG_UNITY_BANNER = "unitybanner";
    private static final String TAG_APPODEALKEY = "AppodealKey";
    private static final String TAG_APP_ID = "AppId";
    /**
     * Keys read from each object of the Content array.
     */
    private static final String TAG_TITLE = "Title";
    private static final String TAG_DESCRIPTION = "Description";
    private static final String TAG_IMAGE = "Image";
    /**
     * Top-level url of the last successful response; null before any response arrives.
     */
    public static String UrlUser;
    /**
     * The response's AdsUnit object; null until a response arrives, and also null when the
     * response has no such object.
     */
    public static JSONObject Configs;
    /**
     * Shared tip entries, each {title, description, image}; every successful response appends to
     * it and nothing here clears it.
     */
    public static List<String[]> list = new ArrayList<>();

    /**
     * Content array of the latest response, used only while filling list.
     */
    private JSONArray Content;


    public TheJsonConfig() {
    }

    /**
     * The URL is two string resources plus the package's last segment, e.g. com.DormeDex.zepeto
     * gives a file named zepeto.txt; with no dot, lastIndexOf returns -1 and the whole package
     * name is used. Mycontext must be an Activity, because the dialog's close button casts it to
     * one.
     */
    public void adsRequest(Context Mycontext, Class myclas) {
        // Config file is named after the last segment of the package name
        String url = Mycontext.getResources().getString(R.string.url) + Mycontext.getResources().getString(R.string.moreappslink) + "/" + Mycontext.getPackageName().substring(Mycontext.getPackageName().lastIndexOf('.') + 1) + ".txt";
        // GET with no body; Volley hands the parsed JSONObject or a VolleyError to one of the two
        // listeners on the main thread.
        JsonObjectRequest configRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // optJSONObject returns null instead of throwing when AdsUnit is missing or not an
                // object.
                Configs = response.optJSONObject("AdsUnit");

                Content = response.optJSONArray("Content");
                // Each element is expected to be an object; optString turns a missing Title,
                // Description or Image into an empty string.
                for (int i = 0; i < Content.length(); i++) {

                    list.add(new String[]{
                            Content.optJSONObject(i).optString(TAG_TITLE),
                            Content.optJSONObject(i).optString(TAG_DESCRIPTION),
                            Content.optJSONObject(i).optString(TAG_IMAGE),

                    });

                }
                // An absent url gives an empty string here, not null.
                UrlUser = response.optString("url");
                // Started last, so the next screen already sees Configs, list and UrlUser filled
                // in.
                Mycontext.startActivity(new Intent(Mycontext, myclas));

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stays null for any VolleyError subtype not matched below.
                String message = null;
                // Network, auth and no-connection failures share one connectivity message.
                if (error instanceof NetworkError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    message = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    message = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection.";
                }
                Log.d("message", "onErrorResponse: " + message);
                new AlertDialog.Builder(Mycontext)
                        .setTitle("Error")
                        .setMessage(message)

                        // Positive button relaunches the app from its launch activity.
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // getLaunchIntentForPackage gives the intent of the app's launcher
                                // activity; CLEAR_TOP drops activities above an existing instance
                                // of it in the task.
                                Intent i = Mycontext.getPackageManager().getLaunchIntentForPackage(Mycontext.getPackageName());
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Mycontext.startActivity(i);
                            }
                        })

                        // Negative button closes the app.
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                ((Activity) Mycontext).finishAffinity();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

            }
        });
        // Each call builds its own queue; the finished listener is registered before the request
        // is added, so it is in place when the request completes.
        RequestQueue requestQueue = Volley.newRequestQueue(Mycontext);
        // The queue serves this one request: its threads stop once the request has finished.
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<JSONObject>() {
            @Override
            public void onRequestFinished(Request<JSONObject> request) {
                requestQueue.stop();
            }
        });
        requestQueue.add(configRequest);
    }


    /**
     * Pattern shared by the getters: getString throws JSONException when the key is missing or
     * null, and that case returns the fallback; Configs must already be set by adsRequest.
     */
    public static String getAdNetwork() {
        try {
            return Configs.getString(TAG_NETWORK);

        } catch (JSONException e) {

            return "";
        }
    }

    public static String getFacebookBanner_id() {
        try {
            return Configs.getString(TAG_BANNER_FACEBOOK);

        } catch (JSONException e) {

            return "";
        }
    }

    public static String getAdmobBanner_id() {
        try {
            return Configs.getString(TAG_BANNER_ADMOB);

        } catch (JSONException e) {

            return "";
        }
    }

    public static String getTagFacebookNativeBanner() {
        try {
            return Configs.getString(TAG_FACEBOOK_NATIVE_BANNER);

        } catch (JSONException e) {

            return "";
        }
    }

    public static String getTagFacebookInterstitial() {
        try {
            return Configs.getString(TAG_FACEBOOK_INTERSTITIAL);

        } catch (JSONException e) {

            return "";
        }
    }


    public static String getTagAdmobInterstitial() {
        try {
            return Configs.getString(TAG_ADMOB_INTERSTITIAL);

        } catch (JSONException e) {

            return "";
        }
    }

    public static String getTagFacebookNative() {
        try {
            return Configs.getString(TAG_FACEBOOK_NATIVE);

        } catch (JSONException e) {

            return "";
        }
    }

    public static String getTagAdmobNative() {
        try {
            return Configs.getString(TAG_ADMOB_NATIVE);

        } catch (JSONException e) {

            return "";
        }
    }

    /**
     * Unlike the other getters this one needs an instance, though it reads the same static
     * Configs.
     */
    public String getAppId() {
        try {
            return Configs.getString(TAG_APP_ID);

        } catch (JSONException e) {

            return "";
        }
    }

    public static String getAppodealkey() {
        try {
            return Configs.getString(TAG_APPODEALKEY);

        } catch (JSONException e) {

            return "";
        }
    }

    /**
     * Falls back to null rather than an empty string, so callers must handle null.
     */
    public static String getTagUnityId() {
        try {
            return Configs.getString(TAG_UNITY_ID);

        } catch (JSONException e) {

            return null;
        }
    }

    /**
     * A missing placement key falls back to the fixed name interstitial.
     */
    public static String getTagUnityInterstitial() {
        try {
            return Configs.getString(TAG_UNITY_INTERSTITIAL);

        } catch (JSONException e) {

            return "interstitial";
        }
    }

    /**
     * A missing placement key falls back to the fixed name banner.
     */
    public static String getTagUnityBanner() {
        try {
            return Configs.getString(TAG_UNITY_BANNER);

        } catch (JSONException e) {

            return "banner";
        }
    }

    /**
     * Null until a response has been received.
     */
    public static String getUrlUser() {

        return UrlUser;
    }
    /**
     * Returns the shared list itself, so every screen using it sees the same entries.
     */
    public static List<String[]> getList() {
        return list;
    }
}

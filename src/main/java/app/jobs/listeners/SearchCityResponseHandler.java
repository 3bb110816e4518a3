/*
 * Parses a city list response for the advanced search screen and fills its city spinner. On
 * success, each city is appended as a display name to resultList and as a City object to list, in
 * the same order, so spinner position i matches list.get(i). The activity's count flag is set to 1
 * once the list holds any city. An HTTP failure or a JSON error resets count to 0.
 */
package app.jobs.listeners;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.eltera.findjobs.R;
import com.eltera.findjobs.SearchAdvancedActivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import model.City;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchCityResponseHandler extends AsyncHttpResponseHandler {
    public final SearchAdvancedActivity activity;

    public SearchCityResponseHandler(SearchAdvancedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        SearchAdvancedActivity activity = this.activity;
        Log.e(activity.tag, "ERROR: onFailure: statusCode " + statusCode + "\n" + " Header: " + headers + "\n responseBody: " + responseBody + "\n error:" + error.getMessage());
        activity.count = 0;
    }

    @Override
    public final void onSuccess(byte[] responseBody) {
        // The body is decoded with the platform default charset.
        String jsonString = new String(responseBody);
        SearchAdvancedActivity activity = this.activity;
        // An empty body only shows a toast and leaves count as it was, just as a non-ok status
        // does.
        if (jsonString.length() == 0) {
            Toast.makeText(activity, "No Records", Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject mainResponse = new JSONObject(jsonString);
                JSONObject jobsAppResponse = mainResponse.getJSONObject("JOBS_APP");
                if (jobsAppResponse.getString("status").equals("ok")) {
                    JSONArray data = jobsAppResponse.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject city = data.getJSONObject(i);
                        City cityData = new City();
                        cityData.cityId = city.getInt("city_id");
                        city.getInt("city_coun_id");
                        cityData.countryName = city.getString("coun_name");
                        city.getString("coun_code");
                        cityData.cityName = city.getString("city_name");
                        city.getString("city_code");
                        // Entries are appended without clearing, so a second response adds to the
                        // names already shown.
                        activity.resultList.add(city.getString("city_name"));
                        activity.list.add(cityData);
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.textview_layout, activity.resultList);
                    adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_dark);
                    activity.citySpinner.setAdapter(adapter);
                    // count checks the whole list, so cities kept from an earlier response set it
                    // to 1 even if this response added none.
                    if (!activity.list.isEmpty()) {
                        activity.count = 1;
                    }
                }
            } catch (JSONException e) {
                Log.e(activity.tag, "ERROR: CATCH EXCEPTION: " + e.getMessage());
                activity.count = 0;
            }
        }
    }
}

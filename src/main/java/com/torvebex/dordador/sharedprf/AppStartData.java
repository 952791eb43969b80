/*
 * Keeps a single integer under the key "count" in the private preferences file "count". It can
 * read the value (0 if absent), store a value one higher than the one passed in, or reset it to 0.
 */
package com.torvebex.dordador.sharedprf;

import android.content.Context;
import android.content.SharedPreferences;

public class AppStartData {
    private Context context;

    public AppStartData(Context context){
        this.context = context;
    }

    public int getAppStartData(){
        SharedPreferences sharedPreferences = context.getSharedPreferences("count", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("count", 0);
    }

    public void saveAppStartData(int count){
        SharedPreferences sharedPreferences = context.getSharedPreferences("count",Context.MODE_PRIVATE);
        SharedPreferences.Editor created = sharedPreferences.edit();
        // The stored value is one more than the argument, so passing the result of
        // getAppStartData() advances the count; for example, passing 3 stores 4.
        count++;
        created.putInt("count", count);
        // commit() writes synchronously, so a later getAppStartData() sees the new value.
        created.commit();
    }

    public void updataAppStartData(){
        SharedPreferences sharedPreferences = context.getSharedPreferences("count",Context.MODE_PRIVATE);
        SharedPreferences.Editor created = sharedPreferences.edit();
        created.putInt("count", 0);
        created.commit();
    }
}

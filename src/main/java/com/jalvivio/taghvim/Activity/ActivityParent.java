/*
 * Serves as the base for these screens: prepareViews walks the window's view tree and hands each
 * leaf view to Utils.prepareTextView, and the other hooks are empty for subclasses to override.
 */
package com.jalvivio.taghvim.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvivio.taghvim.utils.Utils;

public class ActivityParent extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }


    protected void prepareViews()
    {
         setTypeFace(getWindow().getDecorView());
    }
    protected void assignViews()
    {

    }
    protected void writeChanges()
    {

    }
    protected void setViewFunctions()
    {

    }
    protected void setUI()
    {

    }

    /**
     * Recurses depth-first; a ViewGroup is never itself passed to prepareTextView, only those
     * descendants that are not groups.
     */
    private void setTypeFace(View view)
    {
        if(!(view instanceof ViewGroup)) {
            // An exception from one view is logged, and the walk goes on with the next sibling.
            try {
                Utils.getInstance().prepareTextView(view,false);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return;
        }
        for(int n=0;n<((ViewGroup)view).getChildCount();n++)
        {
            setTypeFace(((ViewGroup)view).getChildAt(n));
        }
    }
}

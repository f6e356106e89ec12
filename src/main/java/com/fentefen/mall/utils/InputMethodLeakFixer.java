/*
 * Uses reflection to clear InputMethodManager fields that still point at a view from a given
 * context, so the manager stops holding that context.
 */
package com.fentefen.mall.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fentefen.mall.ExceptionLogger;

import java.lang.reflect.Field;

public class InputMethodLeakFixer {
    public static void clearInputMethodReferences(Context c){
        if(c == null){
            return;
        }
        InputMethodManager imm = (InputMethodManager) c.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if(imm == null){
            return;
        }
        String[] leakViewNames = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        // Fields are checked in the listed order. A null or non-View value is skipped, a View from
        // context c is set to null, and a View from another context ends the method and leaves
        // later fields as they are. A missing or inaccessible field throws, which is logged before
        // the next name is tried.
        for(String leakViewName : leakViewNames){
            try{
                Field f = imm.getClass().getDeclaredField(leakViewName);
                if(!f.isAccessible()){
                    f.setAccessible(true);
                }
                Object leakViewObject = f.get(imm);
                if(leakViewObject == null || !(leakViewObject instanceof View)){
                    continue;
                }
                View view = (View)leakViewObject;
                if(view.getContext() == c){
                    f.set(imm, null);
                }else{
                    return;
                }
            }catch(Throwable t){
                ExceptionLogger.log(t);
            }
        }
    }
}

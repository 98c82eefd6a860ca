// Stand-in for umeng push (com.umeng.message.PushAgent): the push service is not part of this
// build; aliases are kept in memory per alias type and the callback answers at once.
package com.umeng.message;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Aliases live only in this process's memory, so deleteAlias succeeds only for one added earlier
 * in the same run, and each callback is answered synchronously.
 */
public class PushAgent {
    private static PushAgent instance;
    private final Map<String, Set<String>> aliases = new HashMap<>();

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        boolean ok = !TextUtils.isEmpty(alias) && !TextUtils.isEmpty(type);
        if (ok) {
            synchronized (aliases) {
                Set<String> set = aliases.get(type);
                if (set == null) {
                    set = new HashSet<>();
                    aliases.put(type, set);
                }
                set.add(alias);
            }
        }
        if (callBack != null) {
            callBack.onMessage(ok, ok ? "alias added" : "alias and type must not be empty");
        }
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        boolean ok;
        synchronized (aliases) {
            Set<String> set = aliases.get(type);
            ok = set != null && set.remove(alias);
        }
        if (callBack != null) {
            callBack.onMessage(ok, ok ? "alias deleted" : "no such alias");
        }
    }

    /** Aliases currently held for the type. */
    public Set<String> getAliases(String type) {
        synchronized (aliases) {
            Set<String> set = aliases.get(type);
            return set == null ? new HashSet<String>() : new HashSet<>(set);
        }
    }
}

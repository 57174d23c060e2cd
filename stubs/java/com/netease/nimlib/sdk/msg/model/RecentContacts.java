/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk.msg.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The stand-in's store of conversations (not an SDK class). */
public class RecentContacts {
    private final Map<String, RecentContact> contacts = new LinkedHashMap<>();

    /** Records the message in its conversation and returns that conversation. */
    public synchronized RecentContact record(IMMessage message) {
        String key = message.getSessionType() + "/" + message.getSessionId();
        RecentContact contact = contacts.get(key);
        if (contact == null) {
            contact = new RecentContact(message.getSessionId(), message.getSessionType());
            contacts.put(key, contact);
        }
        contact.update(message);
        return contact;
    }

    /** Newest conversation first. */
    public synchronized List<RecentContact> list() {
        List<RecentContact> list = new ArrayList<>(contacts.values());
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }
}

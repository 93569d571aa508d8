// Stand-in for com.freshchat.consumer.sdk.ConversationOptions (Freshchat support-chat SDK): which
// conversations to show, by tag.
package com.freshchat.consumer.sdk;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Filters the conversations shown.
 */
public class ConversationOptions {

    private final ArrayList<String> tags = new ArrayList<>();
    private String filteredViewTitle;

    public ConversationOptions filterByTags(Collection<String> tags, String filteredViewTitle) {
        this.tags.clear();
        this.tags.addAll(tags);
        this.filteredViewTitle = filteredViewTitle;
        return this;
    }

    ArrayList<String> getTags() {
        return tags;
    }

    String getFilteredViewTitle() {
        return filteredViewTitle;
    }
}

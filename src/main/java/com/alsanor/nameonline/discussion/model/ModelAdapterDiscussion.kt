/*
 * Pairs an optional poll with an optional discussion, and either one may be null.
 */
package com.alsanor.nameonline.discussion.model

import com.alsanor.nameonline.discussion.response.discussion.Discussion
import com.alsanor.nameonline.discussion.response.poll.Poll

data class ModelAdapterDiscussion (
    var pollInfo: Poll?,
    var discussionInfo: Discussion?
    )

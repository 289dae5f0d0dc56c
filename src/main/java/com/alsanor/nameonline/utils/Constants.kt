/*
 * Groups string constants and one Long value in a companion object, so callers read them as
 * Constants.NAME without creating an instance.
 */
package com.alsanor.nameonline.utils

class Constants {

    companion object {

        const val VIDEO_LINK: String = "video Link"
        const val VIDEO_LINK_LIST: String = "video Link list"
        const val VIDEO_INFO: String = "video info"
        const val TEST_INFO: String = "test info"

        const val CHAPTER_ID: String = "Chapter ID"

        const val CURRENT_VIDEO = "video current"
        const val NEXT_VIDEOS = "next videos"
        const val CURRENT_VIDEO_ID = "video id current"
        const val CURRENT_VIDEO_RESOURCES = "resource current video id"
        const val VIDEO_LIST = "video list"
        const val SUBJECT_LIST: String = "list subject"
        const val SUBJECT: String = "sub each"
        const val UNIT: String = "Unit each"
        const val TOTAL_VIDEOS = "total videos"
        const val TEST_ID = "test id"

        const val SUBJECT_ID: String = "SUBJECT ID"

        /**
         * Unlike the others this is a plain val rather than const, so it is read as a field at run
         * time instead of being inlined.
         */
        val blink : Long = 5000

        const val QUESTION_FRAG = "question bank"
        const val QBANK_FRAG = "qbank question"
        const val PRACTICE_FRAG = "practice question"
        const val SUBSCRIPTION_FRAG = "subscription fragment"
    }
}

package com.alsanor.nameonline.discussion.create

package com.mimeza.fromm.feature.chat.screen.arti.chatroom

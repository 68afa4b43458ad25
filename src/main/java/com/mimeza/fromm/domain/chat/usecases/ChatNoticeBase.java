package com.mimeza.fromm.domain.chat.usecases;

public abstract class ChatNoticeBase {
}

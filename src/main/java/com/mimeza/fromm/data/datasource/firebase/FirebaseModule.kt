package com.mimeza.fromm.data.datasource.firebase

import app.errors.ErrorLogger

/**
 * Firebase 관련 의존성 모듈입니다.
 *
 * 이 클래스는 Firebase 서비스 인스턴스들을 생성하는
 * 의존성 주입(DI) 모듈 역할을 합니다.
 *
 * @see FirestoreService
 */
class FirebaseModule {

    /**
     * [FirestoreService] 인스턴스를 제공합니다.
     *
     * [FirestoreService]는 채팅방 및 사용자 관련 Firebase Firestore 작업을 처리하는
     * 서비스 클래스입니다.
     *
     * @return [FirestoreService] 인스턴스
     */
    fun provideFirestoreService(
        diagnosticsLogger: ErrorLogger,
    ): FirestoreService {
        // Each call builds a new FirestoreService, so its messages flow and listener are not
        // shared with other instances.
        return FirestoreService(diagnosticsLogger = diagnosticsLogger)
    }
}

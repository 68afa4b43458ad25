package app.upload

import com.mimeza.fromm.domain.media.repositories.UploadRepository

// Both kinds hold the repository the same way.
class UploadRepositoryHolder(val repository: UploadRepository, kind: Int)

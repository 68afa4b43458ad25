package app.upload

import app.progress.UploadRepository

// Both kinds hold the repository the same way.
class UploadRepositoryHolder(val repository: UploadRepository, kind: Int)

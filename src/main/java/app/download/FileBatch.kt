package app.download

import app.data.model.FileInfo

/**
 * A batch of files.
 * @property files the files of the batch
 */
class FileBatch(
    val files: List<FileInfo>
)

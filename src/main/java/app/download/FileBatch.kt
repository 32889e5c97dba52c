package app.download

import app.data.model.FileInfo

/**
 * 文件批次
 * @property files 文件列表
 */
class FileBatch(
    val files: List<FileInfo>
)

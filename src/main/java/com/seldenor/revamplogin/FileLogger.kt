/*
 * Appends timestamped entries to one text file per day in a "bmlogs" directory. write picks the
 * directory by SDK level, creates it if needed, and builds the file name from the package name and
 * the date. It then opens that file for appending and passes the stream to writeInStream, which
 * writes one entry and closes it.
 */
package com.seldenor.revamplogin

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date

class FileLogger(val context: Context) {
    private fun getLogFileDir():File {
        // On SDK 30 and above the app-specific external files directory is used; below that, the
        // shared Documents directory.
        return  if (Build.VERSION.SDK_INT >= 30)
            File(context.getExternalFilesDir(null) , "bmlogs")
        else
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) , "bmlogs")
    }
    @SuppressLint("SimpleDateFormat")
    private val fileFormat = SimpleDateFormat("yyyy-MM-dd")
    @SuppressLint("SimpleDateFormat")
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS")
    private fun writeInStream(data: String, fOut: OutputStream) {
        val myOutWriter = OutputStreamWriter(fOut)
        val sb = StringBuilder()
        sb.append(timeFormat.format(Date()))
        sb.append(" : ")
        sb.append(data)
        sb.append("\n")
        // Each entry ends with a line of 100 dashes that separates it from the next.
        for(i in 0 until 100){
            sb.append("-")
        }

        sb.append("\n")
        myOutWriter.append(sb.toString())
        // Closing the writer flushes the text and also closes fOut.
        myOutWriter.close()
    }

    fun write(data: String) {
        try {
            var logfileDir = getLogFileDir()
            if (!logfileDir.exists()) {
                // If the directory cannot be created, the entry is dropped without any error.
                if(!logfileDir.mkdirs()){
                    return
                }
            }
            // The name holds only the day, so all entries from one day go to the same file.
            val fileName = (logfileDir.path + File.separator
                    + "log-" + context.packageName + "-"
                    + fileFormat.format(Date()) + ".txt")
            val file = File(fileName)
            // Passing true opens the file in append mode, so earlier entries are kept.
            val fOut = FileOutputStream(file,true)
            writeInStream(data,fOut)
        } catch (e: Exception) {
            // Exceptions are swallowed, so the caller gets no sign that a write failed.
            e.message
        }
    }

}

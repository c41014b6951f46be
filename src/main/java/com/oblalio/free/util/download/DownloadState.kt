/*
 * Models a download as a sealed set of states: progress, failure or a finished file. Each subclass
 * writes its own equals, hashCode and toString around its single field, so two states of the same
 * kind with equal fields compare and hash alike.
 */
package com.oblalio.free.util.download

import java.io.File

sealed class DownloadState {
    /**
     * hashCode is the value itself, so Progress(42) hashes to 42 and equals any other
     * Progress(42).
     */
    class Progress(val progressValue: Int) : DownloadState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Progress) return false

            return progressValue == other.progressValue
        }

        override fun hashCode(): Int {
            return progressValue
        }

        override fun toString(): String {
            return "Progress(value=$progressValue)"
        }
    }

    /**
     * Throwable does not override equals, so two Errors match only when they wrap the same
     * exception object, unless a subclass overrides it.
     */
    class Error(val throwable: Throwable) : DownloadState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (throwable != other.throwable) return false

            return true
        }

        override fun hashCode(): Int {
            return throwable.hashCode()
        }

        override fun toString(): String {
            return "Error(throwable=$throwable)"
        }
    }

    /**
     * Equality follows File.equals, which compares pathnames rather than file contents.
     */
    class Done(val file: File) : DownloadState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Done) return false

            if (file != other.file) return false

            return true
        }

        override fun hashCode(): Int {
            return file.hashCode()
        }

        override fun toString(): String {
            return "Done(file=$file)"
        }
    }
}

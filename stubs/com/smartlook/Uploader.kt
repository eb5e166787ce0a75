// Stand-in for the recording SDK's com.smartlook.Uploader: only its upload callback type, which is a RequestCallback.
package com.smartlook

import network.RequestCallback

interface Uploader {
    interface UploadCallback : RequestCallback
}

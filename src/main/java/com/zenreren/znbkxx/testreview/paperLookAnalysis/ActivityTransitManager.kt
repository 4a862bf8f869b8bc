/*
 * Decides which paper screen to open for a test, based on a paper state that the server reports.
 * Each public entry point starts a worker thread, which sends a blocking HTTP GET with the current
 * user's credentials and the paper identifiers. It reads the JSON reply as ZnbkBaseResponse and
 * turns its data field into an integer state. It then hands that state to a matching handler,
 * which launches a training, overdue or result activity. If the request fails, the status is not
 * 200 or the data is not numeric, the failure is only logged and no screen is opened.
 */
package com.zenreren.znbkxx.testreview.paperLookAnalysis

import android.app.Activity
import android.net.Uri
import com.google.gson.Gson
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkk.base.net.URLConstant
import com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf.CollegeKfLookResultViewActivity
import com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf.MiddleKfLookResultViewActivity
import com.zenreren.znbkxx.testreview.paperLookAnalysis.aiPersonal.AiPersonalLookResultViewActivity
import com.zenreren.znbkxx.testreview.paperTraining.aiPersonal.AiPersonalPaperTrainingActivity
import com.zenreren.znbkxx.testreview.paperTraining.aikf.CollegeKfPaperOverdueActivity
import com.zenreren.znbkxx.testreview.paperTraining.aikf.CollegeKfPaperTrainingActivity
import com.zenreren.znbkxx.testreview.paperTraining.aikf.MiddleKfPaperOverdueActivity
import com.zenreren.znbkxx.testreview.paperTraining.aikf.MiddleKfPaperTrainingActivity
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * Stateless singleton, so callers can use it from anywhere without creating an instance.
 */
object ActivityTransitManager {

    /**
     * Returns at once, because the network call runs on a new thread rather than the caller's
     * thread.
     */
    fun jumpTransitKfActivity(activity: Activity, paperId: String, setId: String, examType: String,
                              courseClassId: String, sysId: String, layer: Int) {
        Thread { sendGetRequestKf(activity,paperId, setId, examType, courseClassId,sysId, layer) }.start()
    }

    /**
     * Runs on the worker thread. sysId and layer are not sent to the server; they are only passed
     * on to the activity that gets launched.
     */
    private fun sendGetRequestKf(activity: Activity, paperId: String, setId: String, examType: String,
                               courseClassId: String, sysId: String, layer: Int
    ) {
            // A grade containing "K" selects both the P10 student endpoint here and the Middle
            // activity variants later; any other grade uses the KAOFU endpoint and the College
            // variants.
            val isSecondaryStudent = CurrentUser.GlobalGrade.contains("K")
        // 构造原始 URL
            val baseUrl = if (isSecondaryStudent) {
                URLConstant.URL_P10_STUDENT+"api/Paper/GetStuPaperState"
            } else {
                URLConstant.KAOFU_URL+"api/MobilePaper/GetPaperState"
            }

            // 使用 Uri.Builder 构建带参数的 URL
            val urlBuilder = Uri.parse(baseUrl).buildUpon().run {
                // appendQueryParameter percent-encodes each value, so ids containing spaces or '&'
                // stay as single parameters.
                appendQueryParameter("Token", CurrentUser.Token)
                appendQueryParameter("UserID", CurrentUser.UserID)
                appendQueryParameter("SchoolID", CurrentUser.SchoolID)
                appendQueryParameter("PaperID", paperId)
                appendQueryParameter("SetID", setId)
                appendQueryParameter("ExamType", examType)
                appendQueryParameter("CourseClassID", courseClassId)
                build()
            }

            val urlString = urlBuilder.toString()

            val url = URL(urlString)
            // The cast is made before the try, so a failure while opening the connection is not
            // caught by the catch below and ends the worker thread.
            val connection = url.openConnection() as HttpURLConnection

            try {
                // 设置请求方法
                connection.requestMethod = "GET"

                // 添加请求头
                connection.setRequestProperty("Accept", "application/json")

                // 获取响应码
                val responseCode = connection.responseCode
                println("Response Code: $responseCode")

                // Only status 200 is read; any other status falls through to a log line.
                if (responseCode == HttpURLConnection.HTTP_OK) { // HTTP 200 - OK
                    // 读取响应内容
                    val inputStream = connection.inputStream
                    val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
                    // use closes the reader, and with it the input stream, once the body has been
                    // read in full as UTF-8.
                    val response = reader.use { it.readText() }

                    println("Response: $response")

                    // 解析 JSON 响应
                    val gson = Gson()
                    // The reply is parsed with Gson's default settings, so data is usually a boxed
                    // number, for example 2.0.
                    val result = gson.fromJson(response, ZnbkBaseResponse::class.java)
                    println("Data: ${result.data}, Message: ${result.message}, Code: ${result.code}")

                    // 尝试将 result.data 转换为 Double
                    val stateValue = try {
                        result.data.toString().toDouble()
                    } catch (e: NumberFormatException) {
                        // 如果无法转换，返回或处理错误
                        return
                    }

                    // 处理后续的逻辑
                    handleResponseKf(activity,stateValue.toInt(), paperId, setId, examType, courseClassId, sysId, layer)

                } else {
                    println("Failed to fetch data. HTTP error code: $responseCode")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs on every path, including the early return for a non-numeric state.
                connection.disconnect()
            }
    }

    /**
     * Picks the screen from the state. toInt truncates, so a value of 1.9 becomes 1 and opens
     * training. The grade check is repeated in each branch to choose between the Middle and
     * College activity.
     */
    private fun handleResponseKf(activity: Activity, state: Int, paperId: String, setId: String, examType: String,
                               courseClassId: String, sysId: String, layer: Int
    ) {
        when {
            // A state of 0, 1 or any negative value opens the training screen.
            state <= 1 -> {
                val isSecondaryStudent = CurrentUser.GlobalGrade.contains("K")
                if (isSecondaryStudent) {
                    MiddleKfPaperTrainingActivity.launch(activity, paperId, setId, layer)
                } else {
                    CollegeKfPaperTrainingActivity.launch(activity, paperId, setId, examType, courseClassId, sysId, layer)
                }
            }
            // Exactly 5 opens the overdue screen. For example, the reply {"data":5} gives 5.0,
            // then 5, which lands here.
            state == 5 -> {
                val isSecondaryStudent = CurrentUser.GlobalGrade.contains("K")
                if (isSecondaryStudent) {
                    MiddleKfPaperOverdueActivity.launch(activity, paperId, setId)
                } else {
                    CollegeKfPaperOverdueActivity.launch(activity, setId, paperId, examType, courseClassId)
                }
            }
            else -> {
                // Every other state, such as 2, 3, 4 or 6, opens the result view.
                val isSecondaryStudent = CurrentUser.GlobalGrade.contains("K")
                if (isSecondaryStudent) {
                    MiddleKfLookResultViewActivity.launch(activity, paperId, setId)
                } else {
                    CollegeKfLookResultViewActivity.launch(activity, paperId, setId, examType, courseClassId,sysId)
                }
            }
        }
    }

    /**
     * Same threading model as the Kf entry point, but it takes no setId, sysId or layer and always
     * uses the P12 endpoint.
     */
    fun jumpTransitPersonalActivity(activity: Activity, paperId: String, examType: String, courseClassId: String) {
            Thread { sendGetRequestPersonal(activity, paperId, examType, courseClassId) }.start()
    }

    /**
     * Follows the same request, parse and convert steps as sendGetRequestKf, but it sends no SetID
     * parameter and does not depend on the grade.
     */
    private fun sendGetRequestPersonal(activity: Activity, paperId: String, examType: String, courseClassId: String,) {
        // 构造原始 URL
        val baseUrl = URLConstant.URL_P12 + "api/Paper/GetPaperState"

        // 使用 Uri.Builder 构建带参数的 URL
        val urlBuilder = Uri.parse(baseUrl).buildUpon().run {
            appendQueryParameter("Token", CurrentUser.Token)
            appendQueryParameter("UserID", CurrentUser.UserID)
            appendQueryParameter("SchoolID", CurrentUser.SchoolID)
            appendQueryParameter("PaperID", paperId)
            appendQueryParameter("ExamType", examType)
            appendQueryParameter("CourseClassID", courseClassId)
            build()
        }

        val urlString = urlBuilder.toString()

        val url = URL(urlString)
        val connection = url.openConnection() as HttpURLConnection

        try {
            // 设置请求方法
            connection.requestMethod = "GET"

            // 添加请求头
            connection.setRequestProperty("Accept", "application/json")

            // 获取响应码
            val responseCode = connection.responseCode
            println("Response Code: $responseCode")

            if (responseCode == HttpURLConnection.HTTP_OK) { // HTTP 200 - OK
                // 读取响应内容
                val inputStream = connection.inputStream
                val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
                val response = reader.use { it.readText() }

                println("Response: $response")

                // 解析 JSON 响应
                val gson = Gson()
                val result = gson.fromJson(response, ZnbkBaseResponse::class.java)
                println("Data: ${result.data}, Message: ${result.message}, Code: ${result.code}")

                // 尝试将 result.data 转换为 Double
                val stateValue = try {
                    // A missing or non-numeric data value ends the method quietly, as it does in
                    // the Kf path.
                    result.data.toString().toDouble()
                } catch (e: NumberFormatException) {
                    // 如果无法转换，返回或处理错误
                    return
                }

                // 处理后续的逻辑
                handleResponsePersonal(activity, stateValue.toInt(), paperId, examType, courseClassId)

            } else {
                println("Failed to fetch data. HTTP error code: $responseCode")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Releases the connection whether the request succeeded, failed or returned early.
            connection.disconnect()
        }
    }

    /**
     * Has only two outcomes and no overdue case, so a state of 5 opens the result view here.
     */
    private fun handleResponsePersonal(activity: Activity, state: Int, paperId: String, examType: String, courseClassId: String) {
        when {
            // A state of 1 or below opens personal training, with examType and courseClassId
            // passed along.
            state <= 1 -> {
                AiPersonalPaperTrainingActivity.launch(activity, paperId, examType, courseClassId)
            }
            else -> {
                // Only paperId and examType are passed, so courseClassId is dropped on this path.
                AiPersonalLookResultViewActivity.launch(activity, paperId, examType)
            }
        }
    }

}

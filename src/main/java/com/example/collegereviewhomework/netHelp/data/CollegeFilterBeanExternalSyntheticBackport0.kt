package com.example.collegereviewhomework.netHelp.data
